/*
 * Holds one URL string in a public field, with a getter.
 */
package app.downloads;

public class UrlHolder {
    public String url;

    public String getUrl() {
        return url;
    }
}
