package androidx.lifecycle;

/**
 * Holds the factory type that creates {@link d} view models by class.
 */
public class g {

    public interface thirtytwookknisonc {
        <T extends d> T thirtytwosglpppbn(Class<T> modelClass);
    }
}
