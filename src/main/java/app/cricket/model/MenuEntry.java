/*
 * Plain holder for one menu row, filled once by the constructor and read through its public
 * fields.
 */
package app.cricket.model;

/**
 * One menu row: the icon resource, the text shown, and a lookup key.
 */
public class MenuEntry {

    public int iconRes;
    public String label;
    public String key;

    public MenuEntry(int icon, String text, String key) {
        iconRes = icon;
        label = text;
        this.key=key;
    }


}
