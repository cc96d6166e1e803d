package app.theme.ui;

/**
 * A caller's details from the contacts lookup: the number, the display name and the photo uri
 * (null when no contact matches).
 */
public class ContactInfo {
    public String number;
    public String name;
    public String photoUri;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photoUri;
    }

    public String getAvatarUrl() {
        return photoUri;
    }
}
