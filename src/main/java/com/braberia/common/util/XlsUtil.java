/*
 * Turns the first sheet of a spreadsheet stream into a list of string arrays, one per non-empty
 * row from startRow on, and writes a workbook to a file. readXls walks the rows and cells and
 * hands each cell to parseCell. parseCell sends date-formatted numbers to dateFormat and other
 * numbers and non-text formula results to numFormat. writeExcelFile prints failures instead of
 * throwing them.
 */
package com.braberia.common.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * excel util
 */
public class XlsUtil {

    /**
     * @param inputStream:没有密码的 excel 文件流
     * @param startRow:负责旷文件头,startRow 为没有头的 excel 的起始行数,0 为从第一行
     * @throws IOException
     * @throws FileNotFoundException
     * @throws EncryptedDocumentException
     * @throws InvalidFormatException
     */
    public static List<String[]> readXls(InputStream inputStream, int startRow)
            throws IOException, FileNotFoundException, EncryptedDocumentException, InvalidFormatException {
        Workbook xlsWb = WorkbookFactory.create(inputStream);
        Sheet sheet = xlsWb.getSheetAt(0);
        if (sheet == null) {
            return null;
        }
        List<String[]> rows = new ArrayList<String[]>();
        // getLastRowNum is a zero-based index, so the loop includes it. Rows that are physically
        // absent come back null and are skipped.
        for (int i = startRow, maxRow = sheet.getLastRowNum(); i <= maxRow; i++) {
            Row row = sheet.getRow(i);
            if (null == row) {
                continue;
            }
            int minCol = row.getFirstCellNum();
            int maxCol = row.getLastCellNum();
            // A row with no cells reports the same first and last cell numbers, so it is skipped.
            if (minCol == maxCol) {
                continue;
            }
            // getLastCellNum is one past the last cell index. With cells only in columns 2 to 4,
            // the array has length 5 and entries 0 and 1 stay null, whereas gaps inside the range
            // become "".
            String[] rowdata = new String[maxCol];
            for (int j = minCol; j < maxCol; j++) {
                Cell cell = row.getCell(j);
                if (null == cell) {
                    rowdata[j] = "";
                    continue;
                }
                rowdata[j] = parseCell(cell);
            }
            rows.add(rowdata);
        }
        return rows;
    }

    private static String parseCell(Cell cell) {
        switch (cell.getCellTypeEnum()) {
            case NUMERIC:
                if (org.apache.poi.ss.usermodel.DateUtil.isCellDateFormatted(cell)) {
                    return dateFormat(cell);
                } else {
                    return numFormat(cell);
                }
            case STRING:
                return cell.getStringCellValue();
            case FORMULA:
                // Formula cells are read as their cached result: text as it is, else as a number.
                return cell.getCachedFormulaResultType() == CellType.STRING ? cell.getStringCellValue() : numFormat(cell);
            case BLANK:
                return "";
            default:
                // Boolean and error cells fall through to this marker text.
                return "UNKNOWN TYPE";
        }
    }

    private static String dateFormat(Cell cell) {
        Date date = cell.getDateCellValue();
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    private static String numFormat(Cell cell) {
        // The default DecimalFormat uses locale grouping and at most three fraction digits, so
        // 1234.5678 becomes "1,234.568" in an English locale.
        DecimalFormat decimalFormat = new DecimalFormat();
        return decimalFormat.format(cell.getNumericCellValue());
    }

    public static void writeExcelFile(Workbook wb, String fileName) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(fileName));
            wb.write(fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stream is closed after the write, whether or not the write failed.
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
