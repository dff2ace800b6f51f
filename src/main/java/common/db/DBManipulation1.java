/*
 * Opens one JDBC connection per instance from db.properties and can switch it to a schema. Queries
 * and updates run on that connection with positional parameters. Callers must call disConnect when
 * done, which every caller shown does in a finally block.
 */
package common.db;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Properties;

/** 数据库操作：按 db.properties 中的连接打开数据库 */
public class DBManipulation1 {

	private Connection conn = null;

	/** 打开 usr 指定的连接 */
	public DBManipulation1(String usr) throws Exception {
		this(usr, null);
	}

	/** 打开 usr 指定的连接，db 不为空时作为账套 */
	public DBManipulation1(String usr, String db) throws Exception {
		Properties prop = new Properties();
		try (InputStream in = DBManipulation1.class.getResourceAsStream("/db.properties")) {
			prop.load(in);
		}
		// Keys are built from the usr prefix, so usr "usr" reads usr.url, usr.user and
		// usr.password.
		conn = DriverManager.getConnection(prop.getProperty(usr + ".url"),
				prop.getProperty(usr + ".user"), prop.getProperty(usr + ".password"));
		// A null, empty or all-blank db keeps the connection's default schema.
		if (db != null && !db.trim().equals("")) {
			try {
				conn.setSchema(db.trim());
			} catch (Exception ex) {
				conn.close(); // 调用方拿不到对象，无法 disConnect
				throw ex;
			}
		}
	}

	/** 执行查询，返回每行前 n 列的值 */
	public ArrayList execSQL(String strSQL, int n, Object... params) throws Exception {
		ArrayList result = new ArrayList();
		try (PreparedStatement ps = prepare(strSQL, params); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				ArrayList row = new ArrayList();
				// Columns 1 to n are read by position, so n must not exceed the query's column
				// count or getObject throws.
				for (int i = 1; i <= n; i++) {
					row.add(rs.getObject(i));
				}
				result.add(row);
			}
		}
		return result;
	}

	/** 执行更新，返回影响的行数 */
	public int execUpdate(String strSQL, Object... params) throws Exception {
		try (PreparedStatement ps = prepare(strSQL, params)) {
			return ps.executeUpdate();
		}
	}

	private PreparedStatement prepare(String strSQL, Object[] params) throws Exception {
		PreparedStatement ps = conn.prepareStatement(strSQL);
		// JDBC parameters are 1-based, so params[0] binds to the first ?.
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	/** 关闭连接 */
	public void disConnect() throws Exception {
		conn.close();
	}
}
