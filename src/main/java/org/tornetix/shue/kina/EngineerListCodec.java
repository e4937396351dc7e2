/*
 * Maps an item's engineer and its named values to and from a list of named entries of type
 * ENGINEER_LIST.
 */
package org.tornetix.shue.kina;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

/** Engineer and named value Codec converts between vector and object */
final class EngineerListCodec extends EntryCodecs.ListCodec {

	EngineerListCodec() {
		super(null);
	}
	
	@Override
	public void write(PromoItem item,
			Vector entries, EntryFactory valueFactory) throws IOException {
		String engineer=item.getEngineer();
		// The engineer entry, when present, is written first, then the named values in list order;
		// each is cleared from the item afterwards.
		if(null!=engineer) entries.add(valueFactory.createNamed("engineer", engineer));
		item.clearEngineer();
		List<NamedValue> namedValues=item.getNamedValues();
		for(int i=0;i<namedValues.size();i++){
			NamedValue nvalue=namedValues.get(i);
			entries.add(valueFactory.createNamed(nvalue.name,nvalue.value));
		}
		
		item.clearNamedValues();
		
	}
	
	@Override
	public void read(ErrorCollector errors, boolean fatal,PromoItem item,
			Vector entries) throws PromoError {
		List<KeyValue> values=parseEntries(errors,fatal,entries,EntryType.ENGINEER_LIST);
		for(int i=0;i<values.size();i++){
			KeyValue keyValue=values.get(i);
		  // An entry named engineer sets the engineer, so a later one overwrites an earlier one;
		  // every other name is appended as a NamedValue in entry order.
		  if(keyValue.name.equals("engineer")){
			item.setEngineer(keyValue.value);  
		  }else{
			  item.addNamedValue(new NamedValue(keyValue.name,keyValue.value));
		  }
		}
	}

}
