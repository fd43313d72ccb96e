package h.a.b;

import me.wangyuwei.particleview.ParticleView;

/** Stand-in for the particle library's start task (not served): starts the view's animation. */
public class c_2 implements Runnable {
    public final ParticleView view;

    public c_2(ParticleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.startAnim();
    }
}
