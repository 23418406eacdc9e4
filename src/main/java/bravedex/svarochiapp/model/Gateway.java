package bravedex.svarochiapp.model;

/**
 * A mesh gateway, listed by its name.
 */
public class Gateway {

    private final String name;

    public Gateway(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
