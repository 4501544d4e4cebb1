/*
 * Declares a final class with no members, whose private constructor stops any outside code from
 * creating one.
 */
package androidx.lifecycle.thirtytwookknisonc.thirtytwosglpppbn.thirtytwosglpppbn;

public final class thirtytwosglpppbn_2 {

    private thirtytwosglpppbn_2() {
        // 该类不应该被实例化
    }
}
