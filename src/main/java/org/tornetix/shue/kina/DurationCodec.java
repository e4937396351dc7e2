/*
 * Codec for the DURATION entry. read parses a decimal string and stores it on the PromoItem
 * divided by 1000; write multiplies it back by 1000 and clears the duration from the item.
 */
package org.tornetix.shue.kina;

/** Duration codec converts between vector and object */
final class DurationCodec extends EntryCodecs.ValueCodec {

	DurationCodec() {
		super(null);
	}
	 
	@Override
	protected void read(ErrorCollector errors, boolean fatal,
			PromoItem item, String value) throws PromoError {
		try{			
			Long duration=Long.valueOf(value);
			// Integer division truncates: "90000" gives 90, and "1500" gives 1, which writes back
			// as "1000".
			item.setDuration(duration/1000);
		}catch(NumberFormatException nan){
			// A non-numeric value throws when fatal; otherwise it is added to errors when present,
			// and the duration is left unchanged.
			if(fatal) throw new PromoError("Invalid duration value: "+value);
			if(null!=errors) errors.addError("Invalid duration value", value);
		}
	}

	@Override
	protected String write(PromoItem item) {
		// Stays null when the item has no duration.
		String resultStr=null;
		Number value=item.getDuration();
		item.clearDuration();
		if(null!=value){
		       resultStr=""+value.longValue()*1000;
		}
		return resultStr;
	}

	@Override
	protected EntryType getType() {
		return EntryType.DURATION;
	}
	

}
