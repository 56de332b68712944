package com.tencent.tgaapp.uitl;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Removes repeated elements from a list in place, keeping the first of each in its order.
 */
public class ListRemoveDuplicate {

    public static <T> void removeDuplicate(List<T> list) {
        LinkedHashSet<T> kept = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(kept);
    }
}
