package mapping;

/**
 * Base mapper interface
 */
public interface Mapper<T> extends Converter<T, Target> {

}
