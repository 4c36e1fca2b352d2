package app.support;

public interface ValueFactory {
    Object create();
}
