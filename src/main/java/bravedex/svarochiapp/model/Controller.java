package bravedex.svarochiapp.model;

/**
 * A mesh controller, listed by its name.
 */
public class Controller {

    private final String name;

    public Controller(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
