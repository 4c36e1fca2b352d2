package mapping;

/**
 * Converts an S into a T.
 */
public interface Converter<S, T> {
}
