/*
 * Holds a player's image and three name strings as passed to the constructor. getDisplay builds a
 * label by appending nameSuffix to fullName: "A" and " (c)" give "A (c)".
 */
package app.cricket.model;

public class Player {

    public Player(int id, String fullName, String shortName, String nameSuffix, String image) {
        this.fullName=fullName;
        this.shortName=shortName;
        this.nameSuffix=nameSuffix;
        this.image=image;
    }

    public String image, shortName, fullName, nameSuffix;

    /**
     * The fullName and nameSuffix strings are joined directly, with no separator added.
     */
    public String getDisplay() {
        return fullName+nameSuffix;
    }

    public String getFullName() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }
}
