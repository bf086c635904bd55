package recaptcha;

import views.ViewExtensionsKt;

/**
 * Builder shared by several messages; the constructor that is called selects the message. The
 * constructor parameters only tell the constructors apart.
 */
public final class ReportMessageBuilder extends MessageBuilder {

	public ReportMessageBuilder() {
		super(ReportMessage.getDefaultInstance());

	}



	/**
	 * builder is ignored; this constructor builds a ReportDetailsMessage.
	 */
	public ReportMessageBuilder(Futures builder) {
		super(ReportDetailsMessage.getDefaultInstance());


	}

	/**
	 * crbrBuilder is ignored; this constructor builds a ReportEntryMessage.
	 */
	public ReportMessageBuilder(ViewExtensionsKt crbrBuilder) {
		super(ReportEntryMessage.getDefaultInstance());

		

	}

}
