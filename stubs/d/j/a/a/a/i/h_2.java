package d.j.a.a.a.i;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for a stream helper of a library that is not served: reads a stream into a UTF-8 String. */
public class h_2 {
    public static String U0(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
