package app.score.ui;

/**
 * Getters box the primitive flags into Boolean. Setters unbox their Boolean argument, so passing
 * null throws NullPointerException.
 */
public class InningsScore {
    public boolean live;
    public String status;

    public Boolean getLive() {
        return live;
    }

    public Boolean getComplete() {
        return complete;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public boolean complete;
    public String name;
    public String result;

    public void setLive(Boolean live) {
        this.live = live;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
