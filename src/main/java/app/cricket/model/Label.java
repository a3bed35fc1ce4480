package app.cricket.model;

public class Label {
    public int order;
    public String code;
    public String name;
    public String label;

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public int getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    /**
     * Arguments come in the order order, name, code, label, which is not the order the fields are
     * declared in.
     */
    public void setAll(int order, String name, String code, String label)
    {
        this.order=order;
        this.name=name;
        this.code=code;
        this.label=label;
    }
}
