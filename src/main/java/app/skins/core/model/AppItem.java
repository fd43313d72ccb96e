package app.skins.core.model;

/** One entry of the other-apps list: its title, the thumbnail URL and the app's link. */
public class AppItem {
    public final String title, thumbnail, url;

    public AppItem(String title, String thumbnail, String url) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.url = url;
    }
}
