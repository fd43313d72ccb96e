package app.skins.core.net;

/** The answer of one HTTP request: the status code, and the body, or null when none was read. */
public class HttpResult {
    public int code;
    public String body;
}
