/*
 * Maps an App to an App, and may throw any Exception.
 */
package org.tornetix.shue.kina;

import com.android.crosspromote.model.App;

public interface AppTransformer {
    App transform(App app) throws Exception;
}
