/*
 * Holds the showWeb number and url of a config answer, read through getters only.
 */
package co.telnofen.bxsdkdemo.ui.bean;

public class urlDate {
    private int showWeb;
    private String url;

    public int getShowWeb() {
        return showWeb;
    }

    public String getUrl() {
        return url;
    }
}
