/*
 * Stores every argument after the third as a log under the first three, then prints them back
 * through the colon-joined key.
 */
package com.log.store;

import java.util.Arrays;

//示例:参数为RowKey Type Id 和日志,先put,再get RowKey:Type:Id
public class Example {
    public static void main(String[] args) throws Exception {
        HBase hbase = new HBase();
        hbase.put(args[0], args[1], args[2], Arrays.copyOfRange(args, 3, args.length));
        hbase.get(args[0] + ":" + args[1] + ":" + args[2]);
    }
}
