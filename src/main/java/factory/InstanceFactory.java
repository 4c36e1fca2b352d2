package factory;

public interface InstanceFactory {
    Object createSet();
}
