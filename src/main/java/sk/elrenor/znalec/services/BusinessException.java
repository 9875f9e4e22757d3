package sk.elrenor.znalec.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Trieda reprezentujúca výnimky spojené s obchodnými operáciami. Priamo obsahuje zoznam správ vzťahujúcich sa k danej
 * výnimke. Tieto správy po vytvorení triedy je potrebné pridať ručne metódou addMessage() s príslušnými kódmi správ.
 * 
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = 6237117900285363096L;

	/**
	 * Trieda reprezentujúca správu vzťahujúcu sa k danej výnimke
	 * 
	 */
	public static class BusinessMessage {
		/** kód správy, použi sa ako kľúč pre lokalizačný zdroj */
		private final String messageCode;
		/** Prípadné parametre správy (výnimky). */
		private final Object[] args;

		/**
		 * Vytvorenie novej správy s daným kódom a prípadnými parametrami.
		 * 
		 * @param messageCode
		 *            kód správy
		 * @param args
		 *            parametre
		 */
		public BusinessMessage(String messageCode, Object[] args) {
			this.args = args;
			this.messageCode = messageCode;
		}

		public String getMessageCode() {
			return messageCode;
		}

		public Object[] getArgs() {
			return args;
		}
	}

	/** Zoznam správ priradených k tejto výnimke */
	private List<BusinessMessage> messages = new ArrayList<BusinessMessage>();

	public BusinessException() {
		
	}
	
	/**
	 * Vytvorí výnimku s jednou správou daného kódu
	 * 
	 * @param messageCode Kľúč spravy
	 */
	public BusinessException(String messageCode) {
		this.addMessage(messageCode);
	}
	
	/**
	 * Pridaj správu s daným kódom a parametrami k tejto výnimke
	 * 
	 * @param messageCode
	 *            kód správy
	 * @param args
	 *            parametre správy
	 */
	public void addMessage(String messageCode, Object[] args) {
		messages.add(new BusinessMessage(messageCode, args));
	}

	/**
	 * Pridaj správu s daným kódom k tejto výnimke
	 * 
	 * @param messageCode
	 *            kód správy
	 */
	public void addMessage(String messageCode) {
		this.addMessage(messageCode, null);
	}

	/**
	 * @return kód prvej správy
	 */
	@Override
	public String getMessage() {
		return messages.get(0).getMessageCode();
	}

	/**
	 * @return zoznam správ tejto výnimky
	 */
	public List<BusinessMessage> getMessages() {
		return Collections.unmodifiableList(messages);
	}

	/**
	 * Vyhodí túto výnimku, ak obsahuje aspoň jednu správu
	 * 
	 * @throws BusinessException
	 */
	public void throwIfRequired() {
		if (messages.size() > 0) {
			throw this;
		}
	}
}
