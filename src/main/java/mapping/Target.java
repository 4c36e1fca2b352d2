package mapping;

/**
 * What a Mapper converts into.
 */
public interface Target {
}
