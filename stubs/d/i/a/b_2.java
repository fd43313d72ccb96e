package d.i.a;

import java.util.List;

/**
 * Stand-in for the permission library's listener (not served): a() when every permission is
 * granted, b(denied) otherwise.
 */
public interface b_2 {
    void a();

    void b(List<String> deniedPermissions);
}
