/*
 * Mutable two-value holder with null-tolerant value equality, a hash consistent with that
 * equality, and a readable text form.
 */
package app.util3;


public final class Pair<F, S> {
    public F first;
    public S second;
    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) o;
        // Each side matches when both are the same reference, including both null, or when the
        // other's value equals this one's.
        return (p.first == first || (p.first != null && p.first.equals(first)))
                && (p.second == second || (p.second != null && p.second.equals(second)));
    }

    @Override
    public String toString() {
        StringBuilder ref = new StringBuilder("Pair{");
        ref.append(String.valueOf(first));
        ref.append(" ");
        ref.append(String.valueOf(second));
        ref.append("}");
        return ref.toString();
    }

    @Override
    public int hashCode() {
        // XOR of both hashes, so Pair(a, b) and Pair(b, a) hash alike.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }
}
