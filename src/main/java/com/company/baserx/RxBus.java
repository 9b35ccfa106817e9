/*
 * Keeps one process-wide map from tag to a list of PublishSubjects. register adds a new subject
 * per caller, and unregister removes that subject, dropping the tag once its list is empty. post
 * calls onNext on every subject of the tag on the posting thread. A PublishSubject passes on only
 * events posted after it is subscribed.
 */
package com.company.baserx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Event bus by tag: each register(tag) gets its own subject, and post(tag, content) hands the
 * content to every subject registered under that tag (and to no other).
 */
public class RxBus {
    private static RxBus instance;

    /**
     * The concurrent map and copy-on-write lists let post iterate while others register or
     * unregister; an iteration sees the list as it was when it began.
     */
    private final Map<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T, T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            // Pass the observable that register returned; any other observable matches nothing and
            // is left alone.
            subjectList.remove(observable);
            if (subjectList.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                // Subscribers run on the posting thread unless they switch threads themselves, as
                // RxManager.on does with observeOn.
                subject.onNext(content);
            }
        }
    }
}
