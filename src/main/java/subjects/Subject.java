/*
 * Base type for subjects, which are both an Observable to subscribe to and an Observer that items
 * are pushed into.
 */
package subjects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public abstract class Subject<T> extends Observable<T> implements Observer<T> {}
