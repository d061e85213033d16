/*
 * Fills a customer's EB.USER2.CUS.LOAN.ACC.INFO record with account ids and their currencies,
 * taking the record id as the customer id. Loan accounts come from the first LENDING product line
 * of the AA.CUSTOMER.ARRANGEMENT record, through each arrangement's linked applications. The
 * customer's remaining accounts are then added as plain accounts. A lookup that misses throws
 * T24CoreException from CustomDA and stops the defaulting.
 */
package com.peltador.verchuk;

import com.temenos.api.TStructure;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.party.Customer;
import com.temenos.t24.api.records.aacustomerarrangement.AaCustomerArrangementRecord;
import com.temenos.t24.api.records.aacustomerarrangement.ProductLineClass;
import com.temenos.t24.api.records.account.AccountRecord;
import com.temenos.t24.api.tables.ebuser2cusloanaccinfo.AccountClass;
import com.temenos.t24.api.tables.ebuser2cusloanaccinfo.EbUser2CusLoanAccInfoRecord;
import com.temenos.t24.api.tables.ebuser2cusloanaccinfo.LoanAccountClass;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ShSetCreditCcyRtn extends RecordLifecycle {
    @Override
    public void defaultFieldValues(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
        EbUser2CusLoanAccInfoRecord loanAccInfoRec= new EbUser2CusLoanAccInfoRecord(currentRecord);
        CustomDA da = new CustomDA(this);
        AaCustomerArrangementRecord cusArngRec = da.getCusArng(currentRecordId);

        // With no LENDING product line the stream is empty, so no loan accounts are added; when
        // there are several, only the first LENDING line is used.
        cusArngRec.getProductLine().stream()
                .filter(prLn -> "LENDING".equals(prLn.getProductLine().getValue()))
                .findFirst()
                .map(ProductLineClass::getArrangement)
                .orElseGet(Collections::emptyList).stream()
                .map(arng -> da.getArng(arng.getArrangement().getValue()))
                .flatMap(arngRec -> arngRec.getLinkedAppl().stream())
                .forEach(linkedAppl -> {
                    // Each linked application id is read as an ACCOUNT id, and that account's
                    // currency becomes the loan currency.
                    String accRecId = linkedAppl.getLinkedApplId().getValue();
                    AccountRecord accRec = da.getAcc(accRecId);

                    LoanAccountClass acc = new LoanAccountClass();
                    acc.setLoanAccount(linkedAppl.getLinkedApplId());
                    acc.setLoanCcy(accRec.getCurrency());
                    loanAccInfoRec.addLoanAccount(acc);
                });

        Customer customer = new Customer(this);
        customer.setCustomerId(currentRecordId);
        List<String> accIdList =  customer.getAccountNumbers();

        // Read back from the record after the additions above, so it holds the loan accounts just
        // added as well as any already in currentRecord.
        List<LoanAccountClass> loanAccList = loanAccInfoRec.getLoanAccount();
        Set<String> loanAccountIds = loanAccList.stream()
                .map(loanAcc -> loanAcc.getLoanAccount().getValue())
                .collect(Collectors.toSet());
        // Drops accounts already listed as loans: customer accounts A, B and C with loan ids {B}
        // leave A and C.
        List<String> filteredAccIds = accIdList.stream()
                .filter(accID -> !loanAccountIds.contains(accID))
                .collect(Collectors.toList());

        filteredAccIds.forEach(accID -> {
            AccountClass acc = new AccountClass();
            acc.setAccount(accID);
            acc.setAccountCcy(da.getAcc(accID).getCurrency().getValue());
            loanAccInfoRec.addAccount(acc);
        });

        currentRecord.set(loanAccInfoRec.toStructure());
    }
}
