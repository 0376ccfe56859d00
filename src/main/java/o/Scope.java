package o;

/** An authorization scope by its name (o/AuthScopes: "profile:user_id" ...). */
public final class Scope {
    public final String name;

    public Scope(String name) {
        this.name = name;
    }
}
