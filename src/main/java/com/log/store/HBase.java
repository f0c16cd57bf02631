/*
 * Stores log lines in the HBase table MultiLog and prints them back: put writes each line as a new
 * version of one row under the info family, and get reads every version of info:log for a row.
 * Each call opens its own connection from the default HBase configuration and closes it at the
 * end; only the timestamp counter is shared, across instances and threads.
 */
package com.log.store;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.Cell;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.util.Bytes;

public class HBase {
    /**
     * Holds the last timestamp handed out, so versions never collide.
     */
    private static final AtomicLong lastTimestamp = new AtomicLong();

	//logs存在于info列簇下面
	//为了区分不同类别的日志,
	//在将数据存入的时候还需要添加额外的两列,type存放日志类型,id存放该日志所属的id
    public void put(String RowKey, String Type, String Id, String[] Logs) throws IOException {
        Configuration conf = HBaseConfiguration.create();
        Connection connection = ConnectionFactory.createConnection(conf);
        Table table = connection.getTable(TableName.valueOf("MultiLog"));
        // get must be passed this full RowKey:Type:Id string to find the row.
        byte[] rowkey = Bytes.toBytes(RowKey + ":" + Type + ":" + Id);
        byte[] family = Bytes.toBytes("info");
        byte[] col1 = Bytes.toBytes("log");
        byte[] col2 = Bytes.toBytes("type");
        byte[] col3 = Bytes.toBytes("id");
        for (String lg : Logs) {
            // Each version gets a timestamp above the one before it, so two logs written in
            // millisecond 1000 get 1000 and 1001 instead of overwriting one version.
            long ts = lastTimestamp.updateAndGet(last -> Math.max(System.currentTimeMillis(), last + 1));
            Put put = new Put(rowkey, ts);
            put.addColumn(family, col1, Bytes.toBytes(lg));
            put.addColumn(family, col2, Bytes.toBytes(Type));
            put.addColumn(family, col3, Bytes.toBytes(Id));
            table.put(put);
        }
        connection.close();
    }

	//查询方法,读取该rowkey下info:log列的所有版本并逐条打印
    public void get(String RowKey) throws IOException {
        Configuration conf = HBaseConfiguration.create();
        Connection connection = ConnectionFactory.createConnection(conf);
        Table table = connection.getTable(TableName.valueOf("MultiLog"));
        Get get = new Get(Bytes.toBytes(RowKey));
        get.addColumn(Bytes.toBytes("info"), Bytes.toBytes("log"));
        // Without this, only the newest version, the last log put, would come back.
        get.setMaxVersions();
        Result result = table.get(get);
        Cell[] cells = result.rawCells();
        System.out.println("共" + cells.length + "条");
        for (Cell c : cells) {
            System.out.println(Bytes.toString(c.getValue()));
        }
        connection.close();
    }
}
