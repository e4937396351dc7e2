package org.tornetix.shue.kina;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SoundGridTest {

    private static List<String> tileNames(SoundGridActivity activity) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.row_container);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = (TextView) grid.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                names.add(title.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void launchShowsATileForEverySound() {
        SoundGridActivity activity = PromoServer.launch(false).get();
        assertFalse(activity.isFinishing());
        List<String> names = tileNames(activity);
        assertEquals(16, names.size());
        assertEquals("Air horn", names.get(0));
        assertEquals("Drum roll", names.get(5));
    }
}
