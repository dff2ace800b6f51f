/*
 * 替身（stand-in）：代替 SQL Anywhere 服务器及其 JDBC 驱动，只在测试类路径上，不进主 jar。
 * 它接受 jdbc:sqlanywhere: 连接，转交给本 JVM 中的一个 H2 内存库（MSSQLServer 模式，默认模式 DBA）；
 * 首次打开时执行类路径上的 schema.sql。prepareStatement 中只改写 SQL Anywhere 接受而 H2 不接受的写法。
 */
package sqlanywhere;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInDriver implements Driver {

	private static final String H2_URL = "jdbc:h2:mem:sqlanywhere;MODE=MSSQLServer;DB_CLOSE_DELAY=-1";
	private static boolean loaded = false;

	static {
		try {
			DriverManager.registerDriver(new StandInDriver());
		} catch (SQLException ex) {
			throw new ExceptionInInitializerError(ex);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		Connection conn = new org.h2.Driver().connect(H2_URL, new Properties());
		synchronized (StandInDriver.class) {
			if (!loaded) {
				try (Statement st = conn.createStatement()) {
					st.execute("create schema if not exists DBA");
					st.execute("set schema DBA");
					st.execute("runscript from 'classpath:/schema.sql' charset 'UTF-8'");
				}
				loaded = true;
			}
		}
		conn.setSchema("DBA");
		return (Connection) Proxy.newProxyInstance(StandInDriver.class.getClassLoader(),
				new Class[] { Connection.class }, (proxy, method, args) -> {
					if (method.getName().equals("prepareStatement"))
						args[0] = rewrite((String) args[0]);
					try {
						return method.invoke(conn, args);
					} catch (InvocationTargetException ex) {
						throw ex.getCause();
					}
				});
	}

	/** 只改写 SQL Anywhere 接受而 H2 不接受的写法；字符串常量之外才改写 */
	static String rewrite(String sql) {
		List<String> lits = new ArrayList<>();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sql.length(); i++) {
			if (sql.charAt(i) != '\'') {
				sb.append(sql.charAt(i));
				continue;
			}
			int j = i + 1;
			while (j < sql.length() && !(sql.charAt(j) == '\'' && (j + 1 == sql.length() || sql.charAt(j + 1) != '\'')))
				j += sql.charAt(j) == '\'' ? 2 : 1;
			String lit = sql.substring(i, Math.min(j + 1, sql.length()));
			if (lit.equals("''")) {
				sb.append(lit);
			} else {
				// SQL Anywhere 把常量中的 \\ 读作 \
				lits.add(lit.replace("\\\\", "\\"));
				sb.append('\u0001').append(lits.size() - 1).append('\u0001');
			}
			i = j;
		}
		String s = sb.toString();
		// top n start at m：改为结尾的 offset/fetch
		Matcher m = Pattern.compile("(?i)\\btop\\s+(\\d+)\\s+start\\s+at\\s+(\\d+)\\s").matcher(s);
		if (m.find())
			s = s.substring(0, m.start()) + s.substring(m.end()) + " offset " + (Long.parseLong(m.group(2)) - 1)
					+ " rows fetch next " + m.group(1) + " rows only";
		// if c then a else b endif
		s = s.replaceAll("(?is)\\bif\\b(.*?)\\bendif\\b", "case when$1end");
		s = whereAliases(s);
		// H2 不把 '' 转为数值
		s = s.replaceAll("(?i)\\bisnull\\(\\s*([\\w.]+)\\s*,\\s*''\\s*\\)", "isnull(cast($1 as varchar),'')");
		return Pattern.compile("\u0001(\\d+)\u0001").matcher(s)
				.replaceAll(r -> Matcher.quoteReplacement(lits.get(Integer.parseInt(r.group(1)))));
	}

	/** 顶层 WHERE 中引用的选择列别名换成其表达式 */
	private static String whereAliases(String s) {
		String low = s.toLowerCase();
		int[] depth = new int[s.length()];
		for (int i = 0, d = 0; i < s.length(); i++) {
			if (s.charAt(i) == ')')
				d--;
			depth[i] = d;
			if (s.charAt(i) == '(')
				d++;
		}
		int sel = topWord(low, depth, "select", 0);
		int from = topWord(low, depth, "from", sel + 1);
		int where = topWord(low, depth, "where", from + 1);
		if (sel < 0 || from < 0 || where < 0)
			return s;
		int end = s.length();
		for (String w : new String[] { "group", "order", "offset" }) {
			int k = topWord(low, depth, w, where);
			if (k >= 0 && k < end)
				end = k;
		}
		String cond = s.substring(where, end);
		int start = sel + 6;
		for (int i = start; i <= from; i++) {
			if (i < from && (s.charAt(i) != ',' || depth[i] != 0))
				continue;
			Matcher a = Pattern.compile("(?is)^(.*)\\bas\\s+(\\w+)\\s*$").matcher(s.substring(start, i));
			if (a.matches())
				cond = cond.replaceAll("(?i)(?<![.\\w])" + a.group(2) + "\\b", Matcher.quoteReplacement("(" + a.group(1).trim() + ")"));
			start = i + 1;
		}
		return s.substring(0, where) + cond + s.substring(end);
	}

	private static int topWord(String low, int[] depth, String word, int from) {
		Matcher m = Pattern.compile("\\b" + word + "\\b").matcher(low);
		while (from >= 0 && m.find(from)) {
			if (depth[m.start()] == 0)
				return m.start();
			from = m.end();
		}
		return -1;
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith("jdbc:sqlanywhere:");
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() {
		return Logger.getLogger("sqlanywhere");
	}
}
