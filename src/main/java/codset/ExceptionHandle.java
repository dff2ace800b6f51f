/*
 * Builds exception text from a level and a message; a null message becomes empty text.
 */
package codset;

/** 异常信息处理 */
public class ExceptionHandle {

	/** 由级别和原信息生成抛出的异常文本 */
	public static String exceptionHandle(int level, String message) {
		return "错误(级别" + level + "): " + (message == null ? "" : message);
	}
}
