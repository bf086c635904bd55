package recaptcha;

import views.ViewExtensionsKt;

/**
 * Builder shared by several messages; the constructor that is called selects the message. The
 * constructor parameters only tell the constructors apart.
 */
public final class CrashReportSource extends MessageBuilder {

	public CrashReportSource() {
		super(ReportMessage.getDefaultInstance());

	}



	public CrashReportSource(Futures builder) {
		super(ReportDetailsMessage.getDefaultInstance());


	}

	public CrashReportSource(ViewExtensionsKt crbrBuilder) {
		super(ReportEntryMessage.getDefaultInstance());

		

	}

}
