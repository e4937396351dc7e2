/*
 * Concatenates lists into one new ArrayList in argument order; a null list among the arguments
 * throws NullPointerException.
 */
package org.tornetix.shue.kina;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static <E> List<E> concat(List<E>... lists) {
        List<E> accumulator = new ArrayList<E>();
        for (List<E> list : lists) {
            accumulator.addAll(list);
        }

        return accumulator;
    }

}
