package androidx.lifecycle;

/**
 * Base of the view models that a {@link g.thirtytwookknisonc} creates.
 */
public abstract class d {
}
