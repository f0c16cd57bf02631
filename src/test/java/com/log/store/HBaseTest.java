/*
 * Runs HBase put and get against the live MultiLog table, capturing what get prints to standard
 * output and comparing it with expected text. Schema.main runs once before the tests so the table
 * exists.
 */
package com.log.store;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class HBaseTest {
    private final HBase hbase = new HBase();

    @BeforeClass
    public static void createTable() throws Exception {
        Schema.main(new String[0]);
    }

    private String get(String rowKey) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // UTF-8 on both the stream and the decoding keeps the Chinese count header intact.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        hbase.get(rowKey);
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    public void getPrintsAllLogsOfTheJoinedKeyNewestFirst() throws Exception {
        hbase.put("web", "err", "7", new String[] {"first", "second"});
        assertEquals(String.format("共2条%nsecond%nfirst%n"), get("web:err:7"));
        // Plain "web" is a different row key from "web:err:7", so get reports zero logs.
        assertEquals(String.format("共0条%n"), get("web"));
    }

    @Test
    public void putKeepsEveryLog() throws Exception {
        String[] logs = new String[1000];
        Arrays.fill(logs, "log");
        hbase.put("web", "err", "9", logs);
        // \R splits on any line break, so only the count header is compared.
        assertEquals("共1000条", get("web:err:9").split("\\R")[0]);
    }
}
