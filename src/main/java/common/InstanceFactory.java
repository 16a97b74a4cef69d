package common;

/** Makes new instances. */
public interface InstanceFactory {
    Object h();
}
