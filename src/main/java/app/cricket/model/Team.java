/*
 * Holds one team's id, names and flag string. setAll fills all four at once and the getters return
 * them unchanged. The fields are public, so they can also be set one by one.
 */
package app.cricket.model;

public class Team {
    public int id;
    public String shortName;
    public String name;
    public String flag;

    public String getFlag() {
        return flag;
    }

    public String getShortName() {
        return shortName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Arguments come in the order id, name, shortName, flag, which is not the order the fields are
     * declared in.
     */
    public void setAll(int id, String name, String shortName, String flag)
    {
        this.id=id;
        this.name=name;
        this.shortName=shortName;
        this.flag=flag;
    }
}
