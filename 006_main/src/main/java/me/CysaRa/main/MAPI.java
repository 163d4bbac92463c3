/*
 * A Bukkit plugin class that holds one shared MySQL connection and offers helpers for SELECT,
 * INSERT, UPDATE and DELETE. Table and column names are spliced into the SQL text, while values
 * are bound as parameters. connect must run first because each helper uses the conn field, and
 * disconnect closes that field. The query helpers catch SQLException, print it and return a
 * default or nothing, so a caller cannot tell a failure from a missing row.
 */
package me.CysaRa.main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.plugin.java.JavaPlugin;

public class MAPI extends JavaPlugin {
	/**
	 * Set by connect and read by every other method; it stays null until a connect call succeeds.
	 */
	public Connection conn;
	
	//Connects to a MySQL database.
	public void connect(String ip, String database, String username, String password) {
		String url = "jdbc:mysql://"+ip+":3306/";
		String driver = "com.mysql.jdbc.Driver";
		try {
			// Loads the driver class by reflection so it can register with DriverManager before
			// getConnection runs; if this or the connection fails, the error is printed and conn
			// keeps its previous value.
			Class.forName(driver).newInstance();
			conn = DriverManager.getConnection(url + database, username, password);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	//Disconnects from the MySQL database.
	public void disconnect() {
		try {
			// If connect never succeeded, conn is null and this throws a NullPointerException,
			// which the SQLException handler does not catch.
			conn.close();
		} catch(SQLException e) {
			e.printStackTrace();
		}
	}
	
	//Selects a single column and outputs what is in it as a string.
	public String selectString(String table, String criteriaPoint, String criteriaValue, String toSelect) {
		// Returned as is when no row matches or the query fails.
		String result = "";
		try {
			PreparedStatement st = conn.prepareStatement("SELECT "+toSelect+" FROM "+table+" WHERE "+criteriaPoint+"=?");
			st.setString(1, criteriaValue);
			ResultSet rs = st.executeQuery();
			// Each matching row overwrites result, so when several rows match, the last row's
			// value is returned.
			while(rs.next()) {
				// Reads the column by the same text used in the SELECT list, so toSelect must
				// match the result column's label.
				result = rs.getString(toSelect);
			}
			st.close();
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//Selects a single column and outputs what is in it as an int.
	public int selectInt(String table, String criteriaPoint, String criteriaValue, String toSelect) {
		Integer result = 0;
		try {
			PreparedStatement st = conn.prepareStatement("SELECT "+toSelect+" FROM "+table+" WHERE "+criteriaPoint+"=?");
			st.setString(1, criteriaValue);
			ResultSet rs = st.executeQuery();
			while(rs.next()) {
				// getInt gives 0 for SQL NULL, the same value as the no-row default.
				result = rs.getInt(toSelect);
			}
			st.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//Selects a single column and outputs what is in it as a boolean.
	public boolean selectBool(String table, String criteriaPoint, String criteriaValue, String toSelect) {
		Boolean result = false;
		try {
			PreparedStatement st = conn.prepareStatement("SELECT "+toSelect+" FROM "+table+" WHERE "+criteriaPoint+"=?");
			st.setString(1, criteriaValue);
			ResultSet rs = st.executeQuery();
			while(rs.next()) {
				// getBoolean gives false for SQL NULL, the same value as the no-row default.
				result = rs.getBoolean(toSelect);
			}
			st.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//Inserts a String into a database.
	public void insertString(String table, String[] columns, String[] values) {
		String column = "";
		// Joins the names with ", ", so {"name", "score"} becomes "name, score".
		for(int i = 0; i < columns.length; i++) {
			if(i == 0) {
				column = columns[i];
			} else {
				column = column + ", " + columns[i];
			}
		}
		String value = "";
		// Builds one placeholder per value, so three values give "?, ?, ?"; the INSERT is only
		// valid when columns and values have the same length.
		for(int i = 0; i < values.length; i++) {
			if(i == 0) {
				value = "?";
			} else {
				value = value + ", ?";
			}
		}
		try {
			PreparedStatement st = conn.prepareStatement("INSERT INTO "+table+"("+column+") VALUES ("+value+")");
			for(int i = 0; i < values.length; i++) {
				// JDBC parameter indexes start at 1, hence i + 1.
				st.setString(i + 1, values[i]);
			}
			st.executeUpdate();
			st.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	//Inserts an Int into a database.
	public void insertInt(String table, String[] columns, Integer[] values) {
		String column = "";
		for(int i = 0; i < columns.length; i++) {
			if(i == 0) {
				column = columns[i];
			} else {
				column = column + ", " + columns[i];
			}
		}
		String value = "";
		for(int i = 0; i < values.length; i++) {
			if(i == 0) {
				value = "?";
			} else {
				value = value + ", ?";
			}
		}
		try {
			PreparedStatement st = conn.prepareStatement("INSERT INTO "+table+"("+column+") VALUES ("+value+")");
			for(int i = 0; i < values.length; i++) {
				// Each Integer is unboxed here, so a null element throws a NullPointerException
				// that the SQLException handler does not catch.
				st.setInt(i + 1, values[i]);
			}
			st.executeUpdate();
			st.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	//Inserts a Bool into a database.
	public void insertBool(String table, String[] columns, Boolean[] values) {
		String column = "";
		for(int i = 0; i < columns.length; i++) {
			if(i == 0) {
				column = columns[i];
			} else {
				column = column + ", " + columns[i];
			}
		}
		String value = "";
		for(int i = 0; i < values.length; i++) {
			if(i == 0) {
				value = "?";
			} else {
				value = value + ", ?";
			}
		}
		try {
			PreparedStatement st = conn.prepareStatement("INSERT INTO "+table+"("+column+") VALUES ("+value+")");
			for(int i = 0; i < values.length; i++) {
				st.setBoolean(i + 1, values[i]);
			}
			st.executeUpdate();
			st.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	//Updates something in the database.
	public void update(String table, String criteria, String criteriaValue, String columnName, String columnValue) {
		try {
			PreparedStatement st = conn.prepareStatement("UPDATE "+table+" SET "+columnName+"=? WHERE "+criteria+"=?");
			// The first placeholder is the SET value and the second is the WHERE value; both are
			// bound as strings.
			st.setString(1, columnValue);
			st.setString(2, criteriaValue);
			st.executeUpdate();
			st.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	//Deletes something in a database given specific criteria.
	public void delete(String table, String criteria, String criteriaValue) {
		try {
			PreparedStatement st = conn.prepareStatement("DELETE FROM "+table+" WHERE "+criteria+"=?");
			// Every row whose criteria column equals criteriaValue is removed.
			st.setString(1, criteriaValue);
			st.executeUpdate();
			st.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
