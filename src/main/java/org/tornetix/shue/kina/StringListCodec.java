/*
 * Maps an item's string list to and from a STRING_LIST list of plain value entries.
 */
package org.tornetix.shue.kina;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

/** String list Codec converts between vector and object */
final class StringListCodec extends EntryCodecs.ListCodec {

	StringListCodec() {
		super(null);
	}
	
	@Override
	public void write(PromoItem item,
			Vector entries, EntryFactory valueFactory) throws IOException {
		List<String> stringList=item.getStrings();
		for(int i=0;i<stringList.size();i++){
			// Strings are written in list order, then cleared from the item.
			entries.add(valueFactory.createValue(stringList.get(i)));
		}
		
		item.clearStrings();
		
	}
	
	@Override
	public void read(ErrorCollector errors, boolean fatal,PromoItem item,
			Vector entries) throws PromoError {
		List<KeyValue> values=parseEntries(errors,fatal,entries,EntryType.STRING_LIST);
		for(int i=0;i<values.size();i++){
			// Each parsed entry's name field carries the string, and entry order is kept.
			item.addString(values.get(i).name);
		}
	}

}
