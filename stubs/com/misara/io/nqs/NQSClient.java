/*
 * Stand-in for the client of the NQS named-statement query service: its server is not to be had
 * here. It does the server's work itself: it takes a statement's SQL by id from statements.properties
 * beside this file, binds each argument whose quoted key ('_ID_', '_NAME_') appears in it as a
 * parameter, and runs it over JDBC on the database that the system properties nqs.url, nqs.user
 * and nqs.password name. Every column comes back as text, binary ones as ISO-8859-1.
 */
package com.misara.io.nqs;

import com.misara.io.nqs.thrift.ResultSet;
import com.misara.io.nqs.thrift.SingleRow;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.thrift.TException;

public class NQSClient {

    private static final Pattern QUOTED_KEY = Pattern.compile("'(_\\w+_)'");

    private final String serviceId;

    public NQSClient(String serviceId) {
        this.serviceId = serviceId;
    }

    public ResultSet runSelect(String statementId, Map<String, String> arguments) throws TException {
        String sql = statements().getProperty(statementId);
        if (sql == null) {
            throw new TException("Service " + serviceId + " has no statement " + statementId);
        }
        List<String> values = new ArrayList<>();
        StringBuilder statement = new StringBuilder();
        Matcher key = QUOTED_KEY.matcher(sql);
        while (key.find()) {
            if (arguments.containsKey(key.group(1))) {
                values.add(arguments.get(key.group(1)));
                key.appendReplacement(statement, "?");
            }
        }
        key.appendTail(statement);

        try (Connection conn = DriverManager.getConnection(System.getProperty("nqs.url"),
                System.getProperty("nqs.user"), System.getProperty("nqs.password"));
                PreparedStatement select = conn.prepareStatement(statement.toString())) {
            for (int i = 0; i < values.size(); i++) {
                select.setString(i + 1, values.get(i));
            }
            List<SingleRow> rows = new ArrayList<>();
            try (java.sql.ResultSet rs = select.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                while (rs.next()) {
                    List<String> data = new ArrayList<>();
                    for (int column = 1; column <= meta.getColumnCount(); column++) {
                        data.add(isBinary(meta.getColumnType(column)) ? text(rs.getBytes(column)) : rs.getString(column));
                    }
                    rows.add(new SingleRow(data));
                }
            }
            return new ResultSet(rows);
        } catch (SQLException ex) {
            throw new TException(statementId + " failed", ex);
        }
    }

    private static boolean isBinary(int sqlType) {
        return sqlType == Types.BINARY || sqlType == Types.VARBINARY || sqlType == Types.LONGVARBINARY || sqlType == Types.BLOB;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.ISO_8859_1);
    }

    private static Properties statements() throws TException {
        Properties statements = new Properties();
        try (InputStream in = NQSClient.class.getResourceAsStream("statements.properties")) {
            statements.load(in);
        } catch (IOException ex) {
            throw new TException("cannot read the statements", ex);
        }
        return statements;
    }
}
