package sk.elrenor.znalec.model;

import java.util.List;
import java.util.regex.Pattern;

import org.nfunk.jep.JEP;

public class KalkulackaVzorcovJEP implements KalkulackaVzorcov {

	private JEP parserFunkcie;
	
	/**
	 * Standard functions are registered once here, on the parser the caller passes in.
	 */
	public KalkulackaVzorcovJEP( JEP parserFunkcie) {
		this.parserFunkcie = parserFunkcie;
		parserFunkcie.addStandardFunctions();
	}
	
	@Override
	public synchronized double vyhodnotVzorec(Fakt fakt) {
		String vzorec = fakt.getTypFaktu().getVzorec();
		List<HodnotaAtributuFaktu> hodnoty = fakt.getHodnoty();
		
		// kody kvantifikovatelnych atributov sa vo vzorci nahradia ich hodnotami
		for (HodnotaAtributuFaktu hodnota : hodnoty) {
			// Text values would throw from getKvantifikovatelnaHodnota, so only quantifiable ones
			// are substituted. A code is replaced only where it stands as a whole word, so "A" in
			// "AB" or in a function name stays. For example, "A*2" with value 3 becomes "3.0*2",
			// which gives 6.0.
			if (hodnota.getAtributFaktu().isKvantifikovatelny()) {
				vzorec = vzorec.replaceAll("(?<!\\w)" + Pattern.quote(hodnota.getAtributFaktu().getKod()) + "(?!\\w)",
						String.valueOf(hodnota.getKvantifikovatelnaHodnota()));
			}
		}
		// Each call replaces the expression held by the parser, so calls on one instance are
		// synchronized.
		parserFunkcie.parseExpression(vzorec);
		return parserFunkcie.getValue();
	}
}
