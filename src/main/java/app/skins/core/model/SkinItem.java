package app.skins.core.model;

/** One skin of the config: its name, the thumbnail URL and the URL of the skin file. */
public class SkinItem {
    public final String name, thumbnail, files;

    public SkinItem(String name, String thumbnail, String files) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.files = files;
    }
}
