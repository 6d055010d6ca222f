package registry;

import android.net.Uri;

/** Stand-in for Firebase's pending dynamic link: the deep link it resolved to. */
public final class LinkData {
    private final Uri link;

    public LinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
