/*
 * Gathers reported errors in order as "title: detail" strings; report and addError add the same
 * entry.
 */
package org.tornetix.shue.kina;

import java.util.ArrayList;
import java.util.List;

/** Keeps the reported errors as "title: detail" */
final class ErrorCollector implements ErrorSink {
    final List<String> errors = new ArrayList<String>();

    void addError(String title, String detail) {
        // Duplicates are kept.
        errors.add(title + ": " + detail);
    }

    @Override
    public void report(String title, String detail) {
        addError(title, detail);
    }
}
