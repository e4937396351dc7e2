/*
 * Looks up Android resource ids by reflection over the int fields of ResourceIds, grouping them by
 * field-name prefix: button, clicked and sound. The list methods collect every matching field in
 * the order getDeclaredFields returns, and findIdByPrefix picks the nth match of a prefix from
 * that same order. buildItems joins the three lists and a string array into one SoundItem per
 * sound, so the lists line up only by position.
 */
package org.tornetix.shue.kina;

import android.content.Context;

import org.tornetix.shue.kina.AppResources.ResourceIds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ButtonResources {

    /**
     * Retrieves the resource id of the button with the given index.
     *
     * @param index
     * @return the resource id or 0 if not found
     */
    public static int getButtonId(int index) {
        return findIdByPrefix("button", index);
    }

    /**
     * Field names only need to start with button, so any such field counts; a field whose getInt
     * throws is skipped, which shortens the list instead of failing.
     */
    public static List<Integer> listButtonIds() {
        ResourceIds resources = new ResourceIds();
        Class<ResourceIds> drawableClass = ResourceIds.class;
        Field[] drawables = drawableClass.getDeclaredFields();
        List<Integer> ids = new ArrayList<Integer>();
        for (int ix = 0; ix < drawables.length; ix++) {
            if (drawables[ix].getName().startsWith("button")) {
                try {
                    ids.add(drawables[ix].getInt(resources));
                } catch (Exception e) {
                }
            }
        }
        return ids;
    }

    public static List<Integer> listClickedIds() {
        ResourceIds resources = new ResourceIds();
        Class<ResourceIds> drawableClass = ResourceIds.class;
        Field[] drawables = drawableClass.getDeclaredFields();
        List<Integer> ids = new ArrayList<Integer>();
        for (int ix = 0; ix < drawables.length; ix++) {
            if (drawables[ix].getName().startsWith("clicked")) {
                try {
                    ids.add(drawables[ix].getInt(resources));
                } catch (Exception e) {
                }
            }
        }
        return ids;
    }

    public static List<Integer> listSoundIds() {
        ResourceIds resources = new ResourceIds();
        Class<ResourceIds> rawClass = ResourceIds.class;
        Field[] raws = rawClass.getDeclaredFields();
        List<Integer> ids = new ArrayList<Integer>();
        for (int ix = 0; ix < raws.length; ix++) {
            if (raws[ix].getName().startsWith("sound")) {
                try {
                    ids.add(raws[ix].getInt(resources));
                } catch (Exception e) {
                }
            }
        }
        return ids;
    }

    /**
     * Retrieves the resource id of the sound with the given index.
     *
     * @param index
     * @return the resource id or 0 if not found
     */
    public static int getSoundId(int index) {
        return findIdByPrefix("sound", index);
    }

    /**
     * Counts matching fields and returns the value of the match whose zero-based position equals
     * index; for fields button_a, sound_a, button_b and index 1, counter reaches 2 at button_b and
     * its value is returned. The loop ends once counter passes index, so a failed getInt, a
     * negative index or too few matches all yield 0.
     */
    public static int findIdByPrefix(String prefix, int index) {
        ResourceIds resources = new ResourceIds();
        Class<ResourceIds> drawableClass = ResourceIds.class;
        Field[] drawables = drawableClass.getDeclaredFields();
        int counter = 0;
        for (int ix = 0; ix < drawables.length && counter <= index; ix++) {
            if (drawables[ix].getName().startsWith(prefix)) {
                counter++;
                if (counter - 1 == index) {
                    try {
                        return drawables[ix].getInt(resources);
                    } catch (Exception e) {
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Builds one item per sound id, numbered from 1; names, icons and pressed icons are taken by
     * the same position, so a sound past the end of the names array gets no name.
     */
    public static List<SoundItem> buildItems(Context context) {
        List<Integer> buttonIds = ButtonResources.listButtonIds();
        List<Integer> clickedIds = ButtonResources.listClickedIds();
        List<Integer> soundIds = ButtonResources.listSoundIds();
        String[] names = context.getResources().getStringArray(R.array.sound_names);
        for (int ix = 0; ix < names.length; ix++) {
            // Underscores and hyphens become spaces, so dog_bark and dog-bark both display as dog
            // bark.
            names[ix] = names[ix].replaceAll("[_-]", " ");
        }
        List<SoundItem> items = new ArrayList<SoundItem>();
        for (int ix = 0; ix < soundIds.size(); ix++) {
            SoundItem item = new SoundItem();
            item.setPlaying(false);
            item.setNumber(ix + 1);
            if (ix < names.length) {
                item.setName(names[ix]);
            }
            if (buttonIds.size() != 0) {
                //if fewer buttons than sounds, the first button is reused.
                int position = ix > buttonIds.size() - 1 ? 0 : ix;
                int iconId = buttonIds.get(position);
                item.setIconId(iconId);
                // The pressed icon defaults to the normal icon and is replaced below when any
                // clicked ids exist.
                item.setPressedIconId(iconId);
            }
            if (clickedIds.size() != 0) {
                // With 2 clicked ids and 4 sounds, the items at ix 2 and 3 reuse the first clicked
                // id.
                int position = ix > clickedIds.size() - 1 ? 0 : ix;
                item.setPressedIconId(clickedIds.get(position));
            }
            int sound = soundIds.get(ix);
            item.setSoundId(sound);
            items.add(item); //assumes ids in same order
        }
        return(items);

    }

}
