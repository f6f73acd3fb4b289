/**
 * native-lib: the HTML texts of DisplayActivity's letterhead templates t01..t20 and of
 * WriteLetterActivity's nine sample letter bodies. The templates are one page varied by accent
 * colour and header alignment; DisplayActivity.fillDataToTemplate fills their placeholders.
 */
#include <jni.h>
#include <stdio.h>

#define DISPLAY(name) JNIEXPORT jstring JNICALL \
    Java_com_norlero_letterheadmaker_activity_DisplayActivity_##name(JNIEnv *env, jclass clazz)
#define WRITE(name) JNIEXPORT jstring JNICALL \
    Java_com_norlero_letterheadmaker_activity_WriteLetterActivity_##name(JNIEnv *env, jclass clazz)

// Accent colour of each template t01..t20; the header alignment cycles left, center, right.
static const char *const colours[20] = {
    "#1f4e79", "#b03a2e", "#117864", "#7d3c98", "#af601a", "#2e4053", "#922b21", "#1e8449",
    "#2874a6", "#6c3483", "#a04000", "#0e6655", "#34495e", "#c0392b", "#5b2c6f", "#7e5109",
    "#154360", "#186a3b", "#78281f", "#4a235a"
};
static const char *const aligns[3] = {"left", "center", "right"};

/**
 * Builds letterhead n (0..19). The elements with id website, faxno and taxno carry no style of
 * their own, because fillDataToTemplate adds style="display:none" to hide them when empty.
 */
static jstring letterhead(JNIEnv *env, int n)
{
    const char *colour = colours[n];
    const char *align = aligns[n % 3];
    char html[4096];

    snprintf(html, sizeof html,
        "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
        "<style>"
        "body{margin:0;font-family:Arial,Helvetica,sans-serif;color:#333333;}"
        ".header{text-align:%s;padding:24px 32px 12px;border-bottom:6px solid %s;}"
        ".header img{max-height:80px;max-width:180px;}"
        ".company{font-size:28px;font-weight:bold;color:%s;margin-top:8px;}"
        ".designation{font-size:15px;color:#666666;}"
        ".content{padding:32px;min-height:640px;font-size:15px;line-height:1.5;}"
        ".footer{text-align:%s;padding:14px 32px;font-size:12px;color:#ffffff;background:%s;}"
        "</style></head><body>"
        "<div class=\"header\"><img src=\"logo.png\">"
        "<div class=\"company\">#companyName</div>"
        "<div class=\"designation\">#designation</div></div>"
        "<div class=\"content\">#bodycontent</div>"
        "<div class=\"footer\"><div>#address</div>"
        "<div>Phone: #phoneno &nbsp;|&nbsp; Email: #email</div>"
        "<div id=\"website\">#website</div>"
        "<div id=\"faxno\">Fax: #faxno</div>"
        "<div id=\"taxno\">Tax No: #taxno</div></div>"
        "</body></html>",
        align, colour, colour, align, colour);
    return (*env)->NewStringUTF(env, html);
}

DISPLAY(t01) { return letterhead(env, 0); }
DISPLAY(t02) { return letterhead(env, 1); }
DISPLAY(t03) { return letterhead(env, 2); }
DISPLAY(t04) { return letterhead(env, 3); }
DISPLAY(t05) { return letterhead(env, 4); }
DISPLAY(t06) { return letterhead(env, 5); }
DISPLAY(t07) { return letterhead(env, 6); }
DISPLAY(t08) { return letterhead(env, 7); }
DISPLAY(t09) { return letterhead(env, 8); }
DISPLAY(t10) { return letterhead(env, 9); }
DISPLAY(t11) { return letterhead(env, 10); }
DISPLAY(t12) { return letterhead(env, 11); }
DISPLAY(t13) { return letterhead(env, 12); }
DISPLAY(t14) { return letterhead(env, 13); }
DISPLAY(t15) { return letterhead(env, 14); }
DISPLAY(t16) { return letterhead(env, 15); }
DISPLAY(t17) { return letterhead(env, 16); }
DISPLAY(t18) { return letterhead(env, 17); }
DISPLAY(t19) { return letterhead(env, 18); }
DISPLAY(t20) { return letterhead(env, 19); }

// The nine letter bodies WriteLetterActivity hands to the editor.

WRITE(invoiceen)
{
    return (*env)->NewStringUTF(env,
        "<p><b>INVOICE</b></p>"
        "<p>Invoice No: [Invoice Number]<br>Date: [Date]<br>Due Date: [Due Date]</p>"
        "<p>Bill To:<br>[Client Name]<br>[Client Address]</p>"
        "<table border=\"1\" cellpadding=\"6\" style=\"border-collapse:collapse;\">"
        "<tr><th>Description</th><th>Quantity</th><th>Unit Price</th><th>Amount</th></tr>"
        "<tr><td>[Item]</td><td>[Qty]</td><td>[Price]</td><td>[Amount]</td></tr>"
        "<tr><td colspan=\"3\"><b>Total</b></td><td><b>[Total]</b></td></tr></table>"
        "<p>Please make the payment by the due date to [Bank Account Details].</p>"
        "<p>Thank you for your business.</p>"
        "<p>[Your Name]<br>[Your Title]</p>");
}

WRITE(appointmentLetter)
{
    return (*env)->NewStringUTF(env,
        "<p>[Date]</p>"
        "<p>[Recipient Name]<br>[Recipient Address]</p>"
        "<p><b>Subject: Letter of Appointment</b></p>"
        "<p>Dear [Recipient Name],</p>"
        "<p>We are pleased to appoint you to the position of [Job Title] in our [Department] "
        "department, starting on [Start Date]. You will report to [Manager Name].</p>"
        "<p>Your annual salary will be [Salary], paid monthly, together with the benefits "
        "described in the enclosed terms of employment.</p>"
        "<p>Please sign and return a copy of this letter by [Reply Date] to confirm your "
        "acceptance. We look forward to welcoming you to the team.</p>"
        "<p>Yours sincerely,</p>"
        "<p>[Your Name]<br>[Your Title]</p>");
}

WRITE(bidProposal)
{
    return (*env)->NewStringUTF(env,
        "<p>[Date]</p>"
        "<p>[Recipient Name]<br>[Organisation]<br>[Address]</p>"
        "<p><b>Subject: Bid for [Project Name]</b></p>"
        "<p>Dear [Recipient Name],</p>"
        "<p>In response to your invitation to tender, we are pleased to submit our bid for "
        "[Project Name]. We propose to complete the work described in your specification for "
        "a total price of [Bid Amount].</p>"
        "<p>The work can begin on [Start Date] and be finished within [Duration]. Our price "
        "includes all materials, labour and [Other Items], and remains valid for [Validity "
        "Period].</p>"
        "<p>We would welcome the chance to discuss this bid with you.</p>"
        "<p>Yours faithfully,</p>"
        "<p>[Your Name]<br>[Your Title]</p>");
}

WRITE(contractCancellation)
{
    return (*env)->NewStringUTF(env,
        "<p>[Date]</p>"
        "<p>[Recipient Name]<br>[Company Name]<br>[Address]</p>"
        "<p><b>Subject: Cancellation of Contract [Contract Number]</b></p>"
        "<p>Dear [Recipient Name],</p>"
        "<p>This letter is formal notice that we are cancelling the contract for [Service] "
        "signed on [Contract Date], with effect from [Cancellation Date].</p>"
        "<p>The cancellation is made under clause [Clause Number] of the contract, because "
        "[Reason]. Please settle any outstanding amounts and return our property by the "
        "effective date.</p>"
        "<p>Thank you for your services to date.</p>"
        "<p>Yours sincerely,</p>"
        "<p>[Your Name]<br>[Your Title]</p>");
}

WRITE(contractOffer)
{
    return (*env)->NewStringUTF(env,
        "<p>[Date]</p>"
        "<p>[Recipient Name]<br>[Company Name]<br>[Address]</p>"
        "<p><b>Subject: Contract Offer for [Service]</b></p>"
        "<p>Dear [Recipient Name],</p>"
        "<p>Following our recent discussions, we are pleased to offer you a contract to provide "
        "[Service] for the period from [Start Date] to [End Date].</p>"
        "<p>The agreed fee is [Amount], payable [Payment Terms]. The full terms are set out in "
        "the enclosed contract.</p>"
        "<p>If you accept this offer, please sign the contract and return it by [Reply Date].</p>"
        "<p>Yours sincerely,</p>"
        "<p>[Your Name]<br>[Your Title]</p>");
}

WRITE(employeePerformanceAppraisal)
{
    return (*env)->NewStringUTF(env,
        "<p>[Date]</p>"
        "<p>[Employee Name]<br>[Job Title]</p>"
        "<p><b>Subject: Performance Appraisal for [Review Period]</b></p>"
        "<p>Dear [Employee Name],</p>"
        "<p>Thank you for your work during [Review Period]. This letter sums up the results of "
        "your performance appraisal held on [Appraisal Date].</p>"
        "<p>Your strengths include [Strengths]. Over the next period we would like you to focus "
        "on [Areas for Improvement]. Your overall rating is [Rating].</p>"
        "<p>In recognition of your performance, [Salary Change or Reward] will take effect from "
        "[Effective Date]. Keep up the good work.</p>"
        "<p>Yours sincerely,</p>"
        "<p>[Your Name]<br>[Your Title]</p>");
}

WRITE(businessInquiry)
{
    return (*env)->NewStringUTF(env,
        "<p>[Date]</p>"
        "<p>[Recipient Name]<br>[Company Name]<br>[Address]</p>"
        "<p><b>Subject: Inquiry about [Product or Service]</b></p>"
        "<p>Dear [Recipient Name],</p>"
        "<p>We are interested in your [Product or Service] and would like to know more about "
        "it.</p>"
        "<p>Please send us your current price list, delivery times and payment terms for an "
        "order of [Quantity]. Details of any discounts for regular orders would also be "
        "helpful.</p>"
        "<p>We look forward to your reply.</p>"
        "<p>Yours faithfully,</p>"
        "<p>[Your Name]<br>[Your Title]</p>");
}

WRITE(businessProposal)
{
    return (*env)->NewStringUTF(env,
        "<p>[Date]</p>"
        "<p>[Recipient Name]<br>[Company Name]<br>[Address]</p>"
        "<p><b>Subject: Business Proposal for [Project Name]</b></p>"
        "<p>Dear [Recipient Name],</p>"
        "<p>We would like to propose [Proposal Summary]. We believe it will help your company "
        "[Benefit].</p>"
        "<p>Our plan covers [Scope of Work], to be delivered within [Timeline] at a cost of "
        "[Cost]. Our team has done similar work for [Past Clients].</p>"
        "<p>We would be glad to meet and discuss this proposal at your convenience.</p>"
        "<p>Yours sincerely,</p>"
        "<p>[Your Name]<br>[Your Title]</p>");
}

WRITE(businessThankyou)
{
    return (*env)->NewStringUTF(env,
        "<p>[Date]</p>"
        "<p>[Recipient Name]<br>[Company Name]<br>[Address]</p>"
        "<p>Dear [Recipient Name],</p>"
        "<p>Thank you for [Reason for Thanks]. We truly value your business and the trust you "
        "have placed in us.</p>"
        "<p>It has been a pleasure working with you, and we look forward to serving you again. "
        "If there is anything more we can do, please let us know.</p>"
        "<p>With best regards,</p>"
        "<p>[Your Name]<br>[Your Title]</p>");
}
