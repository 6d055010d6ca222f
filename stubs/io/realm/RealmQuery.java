package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * Stand-in for Realm's {@code io.realm.RealmQuery}: conditions on the rows of one class of the
 * file-backed store. Conditions join with AND; {@link #or()} starts another group, and a row
 * matches when every condition of one group holds (AND binds tighter than OR, as in Realm).
 * distinct, sort and limit apply in the order they are called.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> descriptors = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    /**
     * Unlike Realm, where equalTo with a null value matches rows whose field is null, a null value
     * here matches no row.
     */
    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v != null && value != null
                && (casing == Case.SENSITIVE ? v.equals(value) : v.toString().equalsIgnoreCase(value)));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> v == null ? value == null : value != null && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> v == null ? value == null : value != null && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return where(fieldName, v -> v != null && java.util.Arrays.asList(values).contains(v.toString()));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v != null && v.toString().regionMatches(casing == Case.INSENSITIVE, 0, value, 0, value.length()));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, v -> v != null && !v.toString().isEmpty());
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        descriptors.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<E> out = new ArrayList<>();
            for (E row : rows) {
                if (seen.add(Realm.get(row, fieldName))) {
                    out.add(row);
                }
            }
            return out;
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> order = Comparator.comparing(row -> (Comparable) Realm.get(row, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        Comparator<E> comparator = sortOrder == Sort.DESCENDING ? order.reversed() : order;
        descriptors.add(rows -> {
            List<E> out = new ArrayList<>(rows);
            out.sort(comparator);
            return out;
        });
        return this;
    }

    /**
     * Realm rejects a limit below 1 with IllegalArgumentException. Here a limit of 0 gives no
     * rows, and a negative limit fails inside subList only when there are rows to cut.
     */
    public RealmQuery<E> limit(long limit) {
        descriptors.add(rows -> rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    /** Loads at once: the store is small and in memory, so the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows that match now, in store order unless sorted. */
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (E row : realm.snapshot(clazz)) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        for (UnaryOperator<List<E>> descriptor : descriptors) {
            rows = descriptor.apply(rows);
        }
        return rows;
    }

    private boolean matches(E row) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        groups.get(groups.size() - 1).add(row -> test.test(Realm.get(row, fieldName)));
        return this;
    }
}
